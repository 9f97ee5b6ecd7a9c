/*
 * Builds each endpoint URL by appending a fixed path to the base URL taken from the api_base_url
 * string resource. getInstance creates the object on its first call, so OApplication's onCreate
 * must already have run.
 */
package base.data.api;

import com.unscented.gastritis.object.OApplication;
import com.unscented.gastritis.object.R;

/**
 * The endpoints, on the base URL of the api_base_url string resource.
 */
public class ApiUrls {
    public static ApiUrls instance;
    public final String baseUrl;

    public ApiUrls(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static ApiUrls getInstance() {
        if (instance == null) {
            instance = new ApiUrls(OApplication.getInstance().getString(R.string.api_base_url));
        }
        return instance;
    }

    public String getActCenterUrl() {
        // Plain concatenation, so the base must end with a slash: "base/" gives "base/act_center".
        return baseUrl + "act_center";
    }

    public String getReportActivityUrl() {
        return baseUrl + "report_activity";
    }

    public String getActivityWeekUrl() {
        return baseUrl + "activity_week";
    }

    public String getTaskGameUrl() {
        return baseUrl + "task_game";
    }

    public String getNewbieRedReceiveUrl() {
        return baseUrl + "newbie_red_receive";
    }
}
