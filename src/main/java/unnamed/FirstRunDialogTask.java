package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Shown when there is no saved login and AutoReg is empty. It has three buttons, wired to
 * OpenLoginListener, OpenRegisterListener and AutoRegisterClickListener.
 */
final class FirstRunDialogTask implements Runnable {

	final StartupLoader l;

	FirstRunDialogTask(StartupLoader l) {
		this.l = l;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(l.l)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(
						l.l.getString(
								R.string.FirstStr)).setPositiveButton(
						R.string.login, new OpenLoginListener(this))
				.setNeutralButton(R.string.unautoreg, new OpenRegisterListener(this))
				.setNegativeButton(R.string.autoreg, new AutoRegisterClickListener(this)).show();
	}

}
