/*
 * Completion callback that starts the shake view's controller once the awaited work reports that
 * it is done.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CShakeView;

public final class ShakeStartListener implements CompleteCallback{

  private CShakeView shakeView;
  
  public ShakeStartListener(CShakeView shakeView){
    this.shakeView=shakeView;
  }
  
  @Override
  public final void onComplete() {
    CShakeView.getController(shakeView).start();  
  }

}
