/*
 * Decodes one binary push packet with DataInputStream, so multi-byte fields are big-endian. Only
 * packet types 0x02 and 0x03 are read. For those, a 44-byte header (version, cmdId, randomId,
 * 32-byte checksum text, time, payload length) follows the type byte, and PayloadReader then reads
 * the payload. After parsing, queued messages with the same randomId are dropped from the shared
 * messageQueue.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PushMessage
{
	public short version;

	short cmdId;

	public short randomId;

	public String md5;

	public int time;

	PayloadReader payload;

	private byte handType;

	private short payloadLength;

	public final void parse(byte[] data)
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		try
		{
			ApiClient.log("TuisongService", "getMsgData");

			// 推送消息类型
			this.handType = dis.readByte();
			ApiClient.log("TuisongService", "hand = " + (int) this.handType);
			if (handType == 0x02 || handType == 0x03)
			{
				// 协议号
				this.version = dis.readShort();
				ApiClient.log("TuisongService", "vison = " + (int) this.version);
				// 功能号
				this.cmdId = dis.readShort();
				ApiClient.log("TuisongService", "cmdID = " + (int) this.cmdId);
				// 包随机数
				this.randomId = dis.readShort();
				ApiClient.log("TuisongService", "randomID = " + (int) this.randomId);
				// 32字节的MD5的校验码
				byte[] md5Bytes = new byte[32];
				for (int index = 0; index < md5Bytes.length; index++)
				{
					md5Bytes[index] = dis.readByte();
				}
				if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
				{
					System.out.println();
				}
				try
				{
					// Kept as ASCII text; the US-ASCII charset is always present in Java, so the
					// catch is not reached in practice.
					this.md5 = new String(md5Bytes, "US-ASCII");
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
				ApiClient.log("TuisongService", "MD5 = " + this.md5);
				// 获取包的时间
				time = dis.readInt();
				ApiClient.log("TuisongService", "time = " + time);
				// 协议内容长度
				payloadLength = dis.readShort();
				ApiClient.log("TuisongService", "length = " + (int) payloadLength);
				// 判断读取出协议内容是否为空否则再处理协议内容
				if (payloadLength > 0)
				{
					// Runs only for a positive length; 0, or a raw value above 32767 that
					// readShort turns negative, leaves payload unset.
					this.payload = new PayloadReader(this, dis, this.cmdId, this.payloadLength);
				}
				// 从队列中移除随机数相同的消息
				for (int index = 0; index < TuisongService.messageQueue.size(); index++)
				{
					if (this.randomId == ((PushMessage) TuisongService.messageQueue.elementAt(index)).randomId)
					{
						ApiClient.log("TuisongService", "removeMsg");
						// Decrementing index after remove re-checks the element that shifted into
						// this slot, so adjacent matches are all removed.
						TuisongService.messageQueue.remove(index--);
					}
				}
				ApiClient.log("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
				ApiClient.log("TuisongService", "--------------华丽丽的分割线--------------");
			}
			else
			{
				// Other packet types read nothing more and leave every field but handType at its
				// default.
				dis.close();
				bais.close();
			}
		}
		catch (IOException e)
		{
			// A truncated packet ends in an EOFException here; fields read before it keep their
			// values.
			e.printStackTrace();
		}
	}
}
