/*
 * Dialog click handler that closes the alarm alert screen by finishing the AlarmAlert it was
 * given, whichever dialog or button triggered it.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.AlarmAlert;

//提醒框取消按钮
public final class AlarmCancelListener implements DialogInterface.OnClickListener {

    private AlarmAlert alert;
    /**
     * 构造函数
     * @param alert 闹钟提醒界面
     */
    public AlarmCancelListener(AlarmAlert alert) {
        this.alert = alert;
    }
    /**
     * 关闭提醒界面
     */
    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {
        alert.finish();
    }
}
