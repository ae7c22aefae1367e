/*
 * Dialog click handler that opens the main activity with the alarm's content packed into intent
 * extras, then finishes the alert screen. The AlarmAlert is both the context that starts main and
 * the activity closed afterwards.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.AlarmAlert;
import com.calnonix.jiuyuan.client1907429.main;

//提醒界面开启按钮
public final class AlarmOpenListener implements DialogInterface.OnClickListener {

    private AlarmAlert alert;
    private NewContentInfo info;
    
    /**
     * 构造函数
     * @param alert 闹钟提醒界面
     * @param info 提醒内容对象
     */
    public AlarmOpenListener(AlarmAlert alert, NewContentInfo info) {
        this.alert = alert;
        this.info = info;
    }
    /**
     * 打开并关闭AlarmAlert
     * 实现带参数打开Activity
     */
    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {
        //打开主类
        Intent intent = new Intent(alert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //把提醒内容传递给主类
          Bundle b = new Bundle();
          // Each field of the content object goes in under its own string key, and main gets them
          // through the intent extras.
          b.putInt("SCID", info.scid);
          b.putInt("SoftID", info.softId);
          b.putLong("NewLastID", info.newLastId);
          b.putString("NewContent", info.newContent);
          b.putInt("ZhuiType", info.zhuiType);
          b.putInt("ZhuiID", info.zhuiId);
          intent.putExtras(b);
        alert.startActivity(intent);        
        // Finishing only after startActivity keeps the alert available as the launching context
        // until the new activity has been requested.
        alert.finish();
    }
}
