/*
 * String keys for Intent extras, so that the screens which put a value and the screens which read
 * it agree on one name. Every field except showClTask is a non-final static, so assigning a new
 * value to one changes the key for every later put and get.
 */
package app.data;

public class IntentKeys {
    //作品id
    public static String worksId = "works_id";
    //封面
    public static String cover = "cover";
    //标题
    public static String title = "title";
    public static String finishedMedia = "finishedMedia";
    public static String specialData = "specialData";
    public static String formSplash = "formSplash";
    public static String fromSpecial = "fromSpecial";
    public static String tempDataList = "tempDataList";
    public static String position = "position";
    public static String fromType = "fromType";

    public static String fromId = "fromId";

    public static String keyword = "keyword";

    public static String isComeFromBackground = "isComeFromBackground";

    public static String toHome = "toHome";

    public static String moduleType = "module_type";

    public static String fromVip = "fromVip";

    /**
     * Unlike the fields above, this key is final and cannot be reassigned at runtime.
     */
    public static final String showClTask = "SHOW_CL_TASK";
}
