/*
 * Requests Android runtime permissions through XXPermissions and runs a caller's block once every
 * permission is granted, explaining denials with toasts and with a dialog that leads to the
 * settings page. checkPermission drives the flow; getPermissionName turns raw permission strings
 * into a comma-separated list of group names plus usage descriptions, which the toasts and
 * showOpenDialog use as their text. getStorage picks the storage permission set for the running
 * SDK level, and checkPermission$default uses it in place of the given list when bit 2 of its mask
 * is set. The static accessor methods let the anonymous callbacks reach the private helpers
 * through INSTANCE.
 */
package app.media;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PermissionUtil {

    @NotNull
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    @NotNull
    private static final List<String> storage10;

    /**
     * MANAGE_EXTERNAL_STORAGE only; getStorage returns this list for SDK 30 to 32.
     */
    @NotNull
    private static final List<String> storage11;

    /**
     * The three READ_MEDIA permissions; getStorage returns this list for every SDK level outside
     * 30 to 32.
     */
    @NotNull
    private static final List<String> storage13;

    static {
        // These are mutable lists, and getStorage returns the shared instances themselves, so a
        // caller that changes the returned list changes it for every later call.
        storage10 = CollectionsKt.mutableListOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        storage11 = CollectionsKt.mutableListOf("android.permission.MANAGE_EXTERNAL_STORAGE");
        storage13 = CollectionsKt.mutableListOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
    }

    private PermissionUtil() {
    }

    // Accessor for the permission callback to reach getPermissionName
    public static final Pair describePermissions(PermissionUtil permissionUtil, List list) {
        return permissionUtil.getPermissionName(list);
    }

    // Accessor for the permission callback to reach showOpenDialog
    public static final void showDenyDialogFrom(PermissionUtil permissionUtil, Context context, List list) {
        permissionUtil.showOpenDialog(context, list);
    }

    // Uses getStorage() as the permissions when bit 2 of the mask is set
    public static void checkPermission$default(PermissionUtil permissionUtil, FragmentActivity context, List list, Function0 block, int mask, Object marker) {
        // marker is not used. Example: mask 2 or 3 requests getStorage() and ignores list; mask 0
        // or 1 requests list as given.
        permissionUtil.checkPermission(context, (mask & 2) != 0 ? permissionUtil.getStorage() : list, block);
    }

    // Builds a comma separated list of permission group names and their usage descriptions
    private final Pair<String, String> getPermissionName(List<String> permiss) {
        String result = "";
        String descriptions = "";
        String names = descriptions;
        // Each permission is matched by case-sensitive substring against groups in a fixed order:
        // calendar, camera, contacts, location, record audio, phone, sensors, SMS, then storage.
        // The first group that matches wins, and its name is appended only if names does not
        // already contain it, so repeated groups collapse. Permissions that match no group add
        // nothing.
        for (String permission : permiss) {
            if (StringsKt.indexOf(permission, "READ_CALENDAR", 0, false) == -1 && StringsKt.indexOf(permission, "WRITE_CALENDAR", 0, false) == -1 && StringsKt.indexOf(permission, "CALENDAR", 0, false) == -1) {
                if (StringsKt.indexOf(permission, "CAMERA", 0, false) != -1) {
                    if (StringsKt.indexOf(names, "相机", 0, false) == -1) {
                        names = names + ",相机";
                        descriptions = descriptions + "用于拍摄照片或视频编辑美化;";
                    }
                } else if (StringsKt.indexOf(permission, "READ_CONTACTS", 0, false) == -1 && StringsKt.indexOf(permission, "WRITE_CONTACTS", 0, false) == -1 && StringsKt.indexOf(permission, "GET_ACCOUNTS", 0, false) == -1 && StringsKt.indexOf(permission, "CONTACTS", 0, false) == -1) {
                    if (StringsKt.indexOf(permission, "ACCESS_FINE_LOCATION", 0, false) == -1 && StringsKt.indexOf(permission, "ACCESS_COARSE_LOCATION", 0, false) == -1 && StringsKt.indexOf(permission, "LOCATION", 0, false) == -1) {
                        // RECORD_AUDIO is tested by its full name, so READ_MEDIA_AUDIO is not
                        // caught here and falls through to the storage group.
                        if (StringsKt.indexOf(permission, "RECORD_AUDIO", 0, false) != -1) {
                            if (StringsKt.indexOf(names, "录音", 0, false) == -1) {
                                names = names + ",录音";
                                descriptions = descriptions + "用于拍摄视频进行人脸识别认证;";
                            }
                        } else if (StringsKt.indexOf(permission, "READ_PHONE_STATE", 0, false) == -1 && StringsKt.indexOf(permission, "CALL_PHONE", 0, false) == -1 && StringsKt.indexOf(permission, "READ_CALL_LOG", 0, false) == -1 && StringsKt.indexOf(permission, "WRITE_CALL_LOG", 0, false) == -1 && StringsKt.indexOf(permission, "ADD_VOICEMAIL", 0, false) == -1 && StringsKt.indexOf(permission, "USE_SIP", 0, false) == -1 && StringsKt.indexOf(permission, "PROCESS_OUTGOING_CALLS", 0, false) == -1 && StringsKt.indexOf(permission, "PHONE", 0, false) == -1) {
                            if (StringsKt.indexOf(permission, "BODY_SENSORS", 0, false) == -1 && StringsKt.indexOf(permission, "SENSORS", 0, false) == -1) {
                                if (StringsKt.indexOf(permission, "SEND_SMS", 0, false) == -1 && StringsKt.indexOf(permission, "RECEIVE_SMS", 0, false) == -1 && StringsKt.indexOf(permission, "READ_SMS", 0, false) == -1 && StringsKt.indexOf(permission, "RECEIVE_WAP_PUSH", 0, false) == -1 && StringsKt.indexOf(permission, "RECEIVE_MMS", 0, false) == -1 && StringsKt.indexOf(permission, "SMS", 0, false) == -1) {
                                    // The legacy storage permissions, MANAGE_EXTERNAL_STORAGE (it
                                    // contains STORAGE) and the READ_MEDIA permissions all map to
                                    // the same storage group; reaching continue means no group
                                    // matched.
                                    if (StringsKt.indexOf(permission, "READ_EXTERNAL_STORAGE", 0, false) == -1 && StringsKt.indexOf(permission, "WRITE_EXTERNAL_STORAGE", 0, false) == -1 && StringsKt.indexOf(permission, "STORAGE", 0, false) == -1 && StringsKt.indexOf(permission, "READ_MEDIA_IMAGES", 0, false) == -1 && StringsKt.indexOf(permission, "READ_MEDIA_VIDEO", 0, false) == -1 && StringsKt.indexOf(permission, "READ_MEDIA_AUDIO", 0, false) == -1) {
                                        continue;
                                    } else if (StringsKt.indexOf(names, "存储卡", 0, false) == -1) {
                                        names = names + ",存储卡";
                                        descriptions = descriptions + "用于读取相册里的图片或者视频进行编辑美化和保存;";
                                    }
                                } else if (StringsKt.indexOf(names, "短信", 0, false) == -1) {
                                    names = names + ",短信";
                                    descriptions = descriptions + "用于获取短信验证码进行登陆;";
                                }
                            } else if (StringsKt.indexOf(names, "传感器", 0, false) == -1) {
                                names = names + ",传感器";
                                descriptions = descriptions + "用来提升交互体验;";
                            }
                        } else if (StringsKt.indexOf(names, "手机", 0, false) == -1) {
                            names = names + ",手机";
                            descriptions = descriptions + "用户获取手机设备信息进行便捷登陆;";
                        }
                    } else if (StringsKt.indexOf(names, "位置", 0, false) == -1) {
                        names = names + ",位置";
                        descriptions = descriptions + "用于在图片或者视频上展示当先所在位置;";
                    }
                } else if (StringsKt.indexOf(names, "联系人", 0, false) == -1) {
                    names = names + ",联系人";
                    descriptions = descriptions + "用于拨打电话客服;";
                }
            } else if (StringsKt.indexOf(names, "日历", 0, false) == -1) {
                names = names + ",日历";
                descriptions = descriptions + "查询或添加日程事件;";
            }
        }
        // Drop the leading comma
        if (names != null && names.length() != 0) {
            result = names.substring(1);
        }
        // Example: CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE build names ",相机,存储卡"
        // (the second storage entry is skipped as a repeat), returned as "相机,存储卡" with two
        // semicolon-terminated descriptions; an empty list returns two empty strings.
        return new Pair<>(result, descriptions);
    }

    /**
     * Shows a two-button alert naming the denied groups. The positive button dismisses it and
     * opens XXPermissions' settings page for the same list; the negative button only dismisses it.
     * Neither button reports back to the caller, so the caller's block is never run from here.
     */
    private final void showOpenDialog(final Context context, final List<String> permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage(INSTANCE.getPermissionName(permissions).getFirst() + "-被永久拒绝授权，请手动授权");
        builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onGoToSettingsClicked(context, permissions, dialogInterface, which);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onCancelClicked(dialogInterface, which);
            }
        });
        builder.show();
        builder.create();
    }

    private static final void onGoToSettingsClicked(Context context, List list, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        XXPermissions.startPermissionActivity(context, list);
    }

    private static final void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * block runs only when every requested permission is granted; any other outcome ends with a
     * message to the user and no call to block.
     */
    public final void checkPermission(@NotNull final FragmentActivity context, @NotNull final List<String> permissions, @NotNull final Function0<Unit> block) {
        // On HarmonyOS only the current grant state is checked instead of requesting
        if (HarmonyOsChecker.INSTANCE.isHarmonyOs270()) {
            // No request is made in this branch, so a missing grant always opens the settings
            // dialog, with no toast first.
            if (!XXPermissions.isGranted(context, permissions)) {
                showOpenDialog(context, permissions);
                return;
            } else {
                block.invoke();
                return;
            }
        }
        // The list is requested as a whole; describePermissions is applied to the sublist each
        // callback receives, so the toasts name only those groups.
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                // With doNotAskAgain set, the toast is followed by the settings dialog; otherwise
                // only a failure toast is shown and the user is not sent to settings.
                if (doNotAskAgain) {
                    ToastUtils.showShort(PermissionUtil.describePermissions(PermissionUtil.INSTANCE, permissions).getFirst() + "-被永久拒绝授权，请手动授予");
                    PermissionUtil.showDenyDialogFrom(PermissionUtil.INSTANCE, context, permissions);
                } else {
                    ToastUtils.showShort(PermissionUtil.describePermissions(PermissionUtil.INSTANCE, permissions).getFirst() + "-权限获取失败");
                }
            }

            @Override
            public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                // On a partial grant block is withheld, and the toast names the groups in the list
                // this callback receives.
                if (allGranted) {
                    block.invoke();
                } else {
                    ToastUtils.showShort(PermissionUtil.describePermissions(PermissionUtil.INSTANCE, permissions).getFirst() + "-部分权限未同意");
                }
            }
        });
    }

    @NotNull
    public final List<String> getStorage() {
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 30 to 32 gets storage11 and every other level gets storage13; for example, SDK 31
        // returns MANAGE_EXTERNAL_STORAGE and SDK 34 returns the three READ_MEDIA permissions.
        return sdkInt >= 33 || sdkInt < 30 ? storage13 : storage11;
    }
}
