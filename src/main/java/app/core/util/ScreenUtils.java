package app.core.util;

import com.unscented.gastritis.object.OApplication;

public class ScreenUtils {
    /**
     * dp to pixels at the display's density, rounded.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * OApplication.getInstance().getResources().getDisplayMetrics().density);
    }
}
