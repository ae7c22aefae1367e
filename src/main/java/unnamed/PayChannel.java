/*
 * One entry of the payment list, holding a display name and a type code. The type picks the
 * "paylogo_" drawable and the branch that PayItemClickListener takes.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;

public final class PayChannel {
	/** 支付名称. */
	String name;
	/** 支付类型编码. */
	int type;
	/**
	 * 构造函数.
	 * 
	 * @param paramName
	 *            支付名称.
	 * @param paramType
	 *            支付编码.
	 */
	public PayChannel(PaylistActivity activity, final String paramName, final int paramType) {
		this.name = paramName;
		this.type = paramType;
	}
}
