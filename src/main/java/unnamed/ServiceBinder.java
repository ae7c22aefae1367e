/*
 * Binder with no extra state; the service argument is not stored.
 */
package unnamed;

import android.os.Binder;

import com.calnonix.jiuyuan.client1907429.CheckNewService;

public final class ServiceBinder extends Binder
{
	public ServiceBinder(CheckNewService obj)
	{
	}
}
