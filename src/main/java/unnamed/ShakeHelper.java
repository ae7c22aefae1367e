/*
 * shake() stops the controller that CShakeView.getController returns for the stored view.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CShakeView;

public class ShakeHelper implements StopCallback{

	public final CShakeView shakeView;
	
	public ShakeHelper(CShakeView view) {
		this.shakeView = view;
	}
	   
	public void shake(){
		CShakeView.getController(this.shakeView).stop();
	}
}
