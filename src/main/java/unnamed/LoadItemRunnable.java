package unnamed;

/**启动Action的Runnable**/
final class LoadItemRunnable implements Runnable {
	private ActionItem ai;
	private ActionThread parent;
	
	LoadItemRunnable(ActionThread parent, ActionItem ai){
		this.parent=parent;
		this.ai = ai;
	}

	@Override
	public final void run() {
		// parent.activity and parent.clickTarget are read when run executes, not when the runnable is
		// built.
		ActionLauncher.startAction(parent.activity, ai, parent.clickTarget);
	}

}
