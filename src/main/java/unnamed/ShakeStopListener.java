/*
 * Action callback that stops the shake view's controller when it is executed by whoever holds it.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CShakeView;

public final class ShakeStopListener implements ActionCallback{

  private CShakeView shakeView;
  
  public ShakeStopListener(CShakeView shakeView){
    this.shakeView=shakeView;
  }
  
  @Override
  public final void execute() {
    CShakeView.getController(shakeView).stop();  
  }

}
