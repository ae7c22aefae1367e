/*
 * Background load for the shake view. It marks the view running and requests one list with the
 * view's request. On success it stores the first returned item and posts the view's show runnable
 * to the content view, so display happens on the UI thread. A failed status or any exception calls
 * onShakeFailed instead.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CShakeView;

//数据加载Runnable
 public final class ShakeRefreshRunnable implements Runnable{
        private CShakeView shakeView;
        
        public ShakeRefreshRunnable(CShakeView shakeView){
          this.shakeView=shakeView;
        }
        
        @Override
        public final void run() {
          try{
            CShakeView.setRunning(shakeView, true);
            CShakeView.setResult(shakeView, ApiClient.requestList(
            		CShakeView.getActivity(shakeView),
            		CShakeView.getRequest(shakeView),
            		"",
            		0,
            		0,
            		false));
            
            if(CShakeView.getResult(shakeView).statusInfo.success){
            	CShakeView.setSelectedItem(shakeView,
            			(ListItem)CShakeView.getResult(shakeView).cItems.get(0));
              	CShakeView.getContentView(shakeView).post(
              			CShakeView.getShowRunnable(shakeView));
            }else{
              shakeView.onShakeFailed();
            }
          }catch(Exception e){
            e.printStackTrace();
            shakeView.onShakeFailed();
          }
        }
      };
