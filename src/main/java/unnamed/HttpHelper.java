package unnamed;

/**
 * Made by HealthApplication.initNetwork once HttpClientUtil.BASE_URL is set. HttpClientUtil builds
 * its Retrofit for the BASE_URL of the moment, and builds it again when BASE_URL has changed, so
 * there is nothing to prepare here.
 */
public class HttpHelper {
}
