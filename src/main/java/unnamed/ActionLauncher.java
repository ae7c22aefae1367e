package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;
import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.PaylistActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher for actions described by an {@link ActionItem}. Will assemble the needed intent and start it within the given context.
 */
// Action路由
public final class ActionLauncher
{
    // 主线程Handler
    static Handler uiHandler = new Handler();

    /**
     * A positive moduleId takes precedence over actionType.
     */
    private static void runAction(final Context context, final ActionItem item,
            final String extraParam, final int requestCode, final ClickTarget clickTarget)
    {
        // 有任务时交给任务加载
        if (item.moduleId > 0) {
            new ModulePageOpenTask(context, item, null,
                    extraParam, requestCode, clickTarget, null, null).execute();
            return;
        }

        // 标识可能要开始的活动
        Intent intent = null;
        boolean innerActivity = false;// 是否为内部活动,需要附带参数

        // Types 1 to 3 hand off to background loaders and return without building an intent.
        switch (item.actionType) {
            case 1:
                new ListPageLoadTask(context, item, null, extraParam,
                        requestCode, clickTarget, null, null).execute();
                return;
            case 2:
                new DetailPageLoadTask(context, item, null, extraParam, requestCode, clickTarget, null, null).execute();
                return;
            case 3:
                new ActionLoadTask(context, item, null, extraParam, 0,
                        requestCode, clickTarget, null, null).execute();
                return;

            case 10:
                intent = new Intent(context, BaseActivity.class);
                innerActivity = true;
                break;

            // 直接调起图片浏览器
            case 11:
                intent = new Intent(context, ImageViewerActivity.class);
                innerActivity = true;
                break;

            // The package name is actionParam with "&PackageID=" removed. If that package has a
            // launcher activity, it starts directly. Otherwise BaseActivity opens with the item.
            case 14: {
                // 检测是否安装
                String str = item.actionParam.replace("&PackageID=", "");
                PackageManager pManager = context.getPackageManager();
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                ApiClient.log("CheckNewService", str);
                List<ResolveInfo> applist = pManager.queryIntentActivities(launcherIntent, 0);
                String apppackageName = "";
                for (int i = 0; i < applist.size(); i++) {
                    ApiClient.log("CheckNewService", applist.get(i).activityInfo.packageName);
                    if (applist.get(i).activityInfo.packageName.equals(str)) {
                        apppackageName = applist.get(i).activityInfo.name;
                        // The first matching launcher activity is used.
                        break;
                    }
                }

                if (apppackageName.equals("")) {
                    intent = new Intent(context, BaseActivity.class);
                    innerActivity = true;
                } else {
                    intent = new Intent();
                    intent.setClassName(str, apppackageName);
                }
                break;
            }

            case 15: {
                intent = new Intent(context, PaylistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActionItem", item);
                intent.putExtras(bundle);
                innerActivity = true;
            }
            break;
            // 无界面的处理
            case 16:
                // Type 16 builds no intent, so nothing starts.
                break;
            case 100:
                // sourceId is used as the number to dial.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + item.sourceId));
                break;
            case 101:
            // Types 101 and 102 both view sourceId as a URI.
            case 102:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item.sourceId));
                break;
            case 103: {
                intent = new Intent(context, CaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActionItem", item);
                intent.putExtras(bundle);
                innerActivity = true;
                break;
            }
            case 104:
            case 105:
                // Sharing is blocked only when wxApi exists and reports the app missing. A null
                // wxApi still starts WeChatShareTask. Type 105 passes true.
                if ((MyApplication.wxApi != null) && !MyApplication.wxApi.isWXAppInstalled()) {
                    //还没有安装微信
                    postToUi((Activity) context,
                            context.getString(R.string.msg_share_installwx), null);
                    return;
                } else {
                    new WeChatShareTask(item.imageUrl, item.sourceId, item.summary,
                            item.title, item.actionType == 105).execute();
                }
                break;
            default:
                break;
        }

        if (intent != null) {
            // The click target is attached to every intent, even when it is null.
            intent.putExtra("InnerItem", clickTarget);
            // 如果是活动，则增加参数
            if (innerActivity) {
                // The copy lets extraParam be appended without changing the caller's item. The
                // ActionParam extra keeps the value without it.
                ActionItem copiedItem = item.copy();
                copiedItem.actionParam = (item.actionParam + extraParam);

                intent.putExtra("ActionItem", copiedItem);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);

                // 是否保留历史记录
                if (!item.keepHistory) {
                    // setFlags replaces any flags already set on this intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (item.optionFlag) {
                } else {
                }
            }// 如果不是活动，则采用默认设置
            else {
                // setFlags replaces any flags already set on this intent.
                intent.setFlags(10239);
            }

            // requestCode 0 starts directly. A requestCode of 1 needs an Activity context and uses
            // a fixed result code. Other values start nothing.
            if (requestCode == 0) {
                context.startActivity(intent);
            } else if (requestCode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        }
    }

    public static int startAction(Activity activity, ActionItem item, ClickTarget clickTarget) {
        return startActionWithProgress(activity, item, "", null, clickTarget);
    }

    /**
     * Starts the given {@link ActionItem} within the given context.
     *
     * @param context The target context
     * @param item
     * @return Always 0
     */
    public static int startActionFromContext(Context context, ActionItem item, ClickTarget clickTarget) {
        // The extra parameter is empty and requestCode is 0, so no result is awaited.
        runAction(context, item, "", 0, clickTarget);
        return 0; // 正常返回0
    }

    /**
     * Starts the given {@link ActionItem} with the given {@link Activity} as parent context and waits for a result.
     * <p>
     * For action type 4 a progress dialog is shown while the action is loaded in the background.
     *
     * @param parentActivity Parent activity to start the action
     * @param itemToExecute
     */
    public static int startActionWithProgress(Activity parentActivity, ActionItem itemToExecute,
            String trackingDesc, ActionExtra[] traditionalExtension, ClickTarget clickTarget) {
        // Type 4 shows a cancellable dialog and loads on a separate thread. Every other type runs
        // with requestCode 1, and trackingDesc is appended as the extra parameter.
        if (itemToExecute.actionType != 4) {
            runAction(parentActivity, itemToExecute, trackingDesc, 1, clickTarget);
        } else if (itemToExecute.actionType == 4) {
            ProgressDialog dialog = new ProgressDialog(parentActivity);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(parentActivity.getString(R.string.loadingstring1));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            new ActionThread(traditionalExtension, parentActivity, itemToExecute, trackingDesc,
                    dialog, clickTarget).start();
        }
        return 0;
    }

    /**
     * Shows an alertdialog which lets the user select a proper action to perform.
     */
    public static void showActionChooser(final Activity activity, final ArrayList actItems,
            final ClickTarget clickTarget) {
        // 填充到CharSequence
        CharSequence[] choices = new CharSequence[actItems.size() + 1];
        // Choice indexes match actItems indexes. The extra last slot holds the cancel entry.
        for (int i = 0; i < actItems.size(); i++) {
            choices[i] = ((ActionItem) actItems.get(i)).title;
        }

        // 追加取消字符串
        choices[choices.length - 1] = activity
                .getString(R.string.cancel);

        // 显示选择框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.selectaction));
        builder.setItems(choices, new ActionChooserClickListener(choices,
                activity, actItems, clickTarget));
        // Any exception from showing the dialog is swallowed, so no chooser appears.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Starts loading the item with the given key.
     *
     * @param activity  Activity for starting the action.
     * @param actionKey The key of the item.
     */
    public static void runTaskById(Activity activity, long actionKey) {
        // The key is boxed, because the task takes Long arguments.
        new ShareItemLoadTask(activity).execute(Long.valueOf(actionKey));
    }

    /**
     * Starts loading the item given by source and identifier.
     *
     * @param activity       Activity for starting the action
     * @param shareSource    Source of the item
     * @param shareIdentifer Identifier of the item
     */
    public static void runTaskByPair(Activity activity, String shareSource, String shareIdentifer) {
        // Arguments go identifier first, then source.
        new ShareIntentTask(activity).execute(shareIdentifer, shareSource);
    }

    /**
     * uiHandler posts to the looper of the thread that first loaded this class.
     */
    static void postToUi(Activity activity, String message, PageData data) {
        uiHandler.post(new StatusDialogRunnable(data, activity, message));
    }
}
