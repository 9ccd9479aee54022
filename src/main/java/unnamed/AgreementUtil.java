package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AgreementUtil {

    private AgreementUtil() {
    }

    /**
     * Opens the page in a browser, chosen under the title.
     */
    public static void openWebPage(Context context, String title, String url) {
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
    }
}
