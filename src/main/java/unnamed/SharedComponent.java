/*
 * Holds the Application given at construction and hands the same instance back from
 * getApplication; the field never changes after that.
 */
package unnamed;

import android.app.Application;

/**
 * What the whole app shares, published by HealthApplication for code without a Context of its own.
 */
public class SharedComponent {
    private final Application application;

    public SharedComponent(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
