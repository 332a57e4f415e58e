/*
 * Maps one row of table dsj_p_ju_jiekgl to an interface record: its name, description, protocol,
 * request method, address and parameter strings, caching and type codes, and a lazy link to a
 * JieKouPingTaiGuanLi platform row. Field initializers fill in the creator and creation time, and
 * the constructor fills in the modifier and modification time, using AuthInfoUtil's login name and
 * the current time. The Rcs methods pair the id with the interface name. toJSONString writes every
 * field and nests the platform through the platform's own toJSONString.
 */
package bap.plugins.interfaceuse.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;
import bap.util.AuthInfoUtil;
import bap.util.DateUtil;
import bap.util.StringUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

/** 
 * 接口管理
 *
 */
@Entity
@Description("接口管理")
@Table(name="dsj_p_ju_jiekgl")
public class JieKouGuanLi extends IdEntity implements RcsEntity,JSONString{

	@Description("接口名称")
	@Column(name="jiekmch",length=255)
	private String jieKMCh;

	@Description("接口描述")
	@Column(name="jiekmsh",length=500)
	private String jieKMSh;

	@Description("协议")
	@Column(name="xiey",length=255)
	private String xieY;

	@Description("请求方式")
	@Column(name="qingqfsh",length=255)
	private String qingQFSh;

	@Description("接口地址")
	@Column(name="jiekdzh",length=500)
	private String jieKDZh;

	@Description("请求头参数")
	@Column(name="qingqtcsh",length=1000)
	private String qingQTCSh;

	@Description("接口地址参数")
	@Column(name="jiekdzhcsh",length=1000)
	private String jieKDZhCSh;

	@Description("接口参数")
	@Column(name="jiekcsh",length=1000)
	private String jieKCSh;

	/**
	 * Stored as a string code rather than a boolean: by its description "0" means cached and "1"
	 * means not cached. toJSONString writes a blank value as "" instead of passing it through.
	 */
	@Description("是否缓存(0缓存，1不缓存)")
	@Column(name="shifhc",length=255)
	private String shiFHC;

	/**
	 * String code where "0" marks a test interface and "1" a formal one. As with shiFHC, a blank
	 * value is written as "" in the JSON.
	 */
	@Description("接口类型(0测试接口、1正式接口)")
	@Column(name="jieklx",length=255)
	private String jieKLX;

	@Description("备注")
	@Column(name="beizh",length=1000)
	private String beiZh;

	/**
	 * Lazy many-to-one on foreign key column jiekpt, so many interfaces can point at one platform.
	 * When it is null no platform is linked, and toJSONString leaves the key out.
	 */
	@Description("接口平台")
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="jiekpt")
	private JieKouPingTaiGuanLi jieKPT;

	@Description("可变参数")
	@Column(name="kebcsh",length=1000)
	private String keBCSh;

	/**
	 * Filled by calling the private, value-returning setChuangJR while the object is being
	 * constructed, so every instance starts with the current login name. This class has no public
	 * setter for it.
	 */
	@Description("创建人")
	@Column(name="chuangjr",length=50)
	private String chuangJR = this.setChuangJR();

	/**
	 * Same pattern as chuangJR: the time is taken once at construction as a yyyyMMddHHmmss string.
	 * That is 4 year digits plus five 2-digit fields, 14 characters, which exactly fills the
	 * column length of 14.
	 */
	@Description("创建时间")
	@Column(name="chuangjshj",length=14)
	private String chuangJShJ = this.setChuangJShJ();

	@Description("修改人")
	@Column(name="xiugr",length=50)
	private String xiuGR;

	@Description("修改时间")
	@Column(name="xiugshj",length=14)
	private String xiuGShJ;


	/**
	 * 构造函数。
	 */
	public JieKouGuanLi(){
		// Runs after the field initializers, so a new instance has the same creator and modifier
		// name and nearly the same two times. To record a later change, callers invoke the
		// no-argument setXiuGR and setXiuGShJ again.
		this.setXiuGR();
		this.setXiuGShJ();
	}

	/**
	 * 获得属性值:接口名称。<br>
	 * @return 接口名称
	 */
	public String getJieKMCh(){
		return this.jieKMCh;
	}

	/**
	 * 设置属性值:接口名称。<br>
	 * @param jieKMCh 接口名称
	 */
	public void setJieKMCh(String jieKMCh){
		this.jieKMCh=jieKMCh;
	}

	/**
	 * 获得属性值:接口描述。<br>
	 * @return 接口描述
	 */
	public String getJieKMSh(){
		return this.jieKMSh;
	}

	/**
	 * 设置属性值:接口描述。<br>
	 * @param jieKMSh 接口描述
	 */
	public void setJieKMSh(String jieKMSh){
		this.jieKMSh=jieKMSh;
	}

	/**
	 * 获得属性值:协议。<br>
	 * @return 协议
	 */
	public String getXieY(){
		return this.xieY;
	}

	/**
	 * 设置属性值:协议。<br>
	 * @param xieY 协议
	 */
	public void setXieY(String xieY){
		this.xieY=xieY;
	}

	/**
	 * 获得属性值:请求方式。<br>
	 * @return 请求方式
	 */
	public String getQingQFSh(){
		return this.qingQFSh;
	}

	/**
	 * 设置属性值:请求方式。<br>
	 * @param qingQFSh 请求方式
	 */
	public void setQingQFSh(String qingQFSh){
		this.qingQFSh=qingQFSh;
	}

	/**
	 * 获得属性值:接口地址。<br>
	 * @return 接口地址
	 */
	public String getJieKDZh(){
		return this.jieKDZh;
	}

	/**
	 * 设置属性值:接口地址。<br>
	 * @param jieKDZh 接口地址
	 */
	public void setJieKDZh(String jieKDZh){
		this.jieKDZh=jieKDZh;
	}

	/**
	 * 获得属性值:请求头参数。<br>
	 * @return 请求头参数
	 */
	public String getQingQTCSh(){
		return this.qingQTCSh;
	}

	/**
	 * 设置属性值:请求头参数。<br>
	 * @param qingQTCSh 请求头参数
	 */
	public void setQingQTCSh(String qingQTCSh){
		this.qingQTCSh=qingQTCSh;
	}

	/**
	 * 获得属性值:接口地址参数。<br>
	 * @return 接口地址参数
	 */
	public String getJieKDZhCSh(){
		return this.jieKDZhCSh;
	}

	/**
	 * 设置属性值:接口地址参数。<br>
	 * @param jieKDZhCSh 接口地址参数
	 */
	public void setJieKDZhCSh(String jieKDZhCSh){
		this.jieKDZhCSh=jieKDZhCSh;
	}

	/**
	 * 获得属性值:接口参数。<br>
	 * @return 接口参数
	 */
	public String getJieKCSh(){
		return this.jieKCSh;
	}

	/**
	 * 设置属性值:接口参数。<br>
	 * @param jieKCSh 接口参数
	 */
	public void setJieKCSh(String jieKCSh){
		this.jieKCSh=jieKCSh;
	}

	/**
	 * 获得属性值:是否缓存(0缓存，1不缓存)。<br>
	 * @return 是否缓存
	 */
	public String getShiFHC(){
		return this.shiFHC;
	}

	/**
	 * 设置属性值:是否缓存(0缓存，1不缓存)。<br>
	 * @param shiFHC 是否缓存
	 */
	public void setShiFHC(String shiFHC){
		this.shiFHC=shiFHC;
	}

	/**
	 * 获得属性值:接口类型(0测试接口、1正式接口)。<br>
	 * @return 接口类型
	 */
	public String getJieKLX(){
		return this.jieKLX;
	}

	/**
	 * 设置属性值:接口类型(0测试接口、1正式接口)。<br>
	 * @param jieKLX 接口类型
	 */
	public void setJieKLX(String jieKLX){
		this.jieKLX=jieKLX;
	}

	/**
	 * 获得属性值:备注。<br>
	 * @return 备注
	 */
	public String getBeiZh(){
		return this.beiZh;
	}

	/**
	 * 设置属性值:备注。<br>
	 * @param beiZh 备注
	 */
	public void setBeiZh(String beiZh){
		this.beiZh=beiZh;
	}

	/**
	 * 获得属性值:接口平台。<br>
	 * @return 接口平台
	 */
	public JieKouPingTaiGuanLi getJieKPT(){
		return this.jieKPT;
	}

	/**
	 * 设置属性值:接口平台。<br>
	 * @param jieKPT 接口平台
	 */
	public void setJieKPT(JieKouPingTaiGuanLi jieKPT){
		this.jieKPT=jieKPT;
	}

	/**
	 * 获得属性值:可变参数。<br>
	 * @return 可变参数
	 */
	public String getKeBCSh(){
		return this.keBCSh;
	}

	/**
	 * 设置属性值:可变参数。<br>
	 * @param keBCSh 可变参数
	 */
	public void setKeBCSh(String keBCSh){
		this.keBCSh=keBCSh;
	}

	/**
	 * 获得属性值:创建人。<br>
	 * @return 创建人
	 */
	public String getChuangJR(){
		return this.chuangJR;
	}

	/**
	 * 设置属性值:创建人。<br>
	 * @return 创建人
	 */
	private String setChuangJR(){
		return AuthInfoUtil.getLoginName();
	}

	/**
	 * 获得属性值:创建时间。<br>
	 * @return 创建时间
	 */
	public String getChuangJShJ(){
		return this.chuangJShJ;
	}

	/**
	 * 设置属性值:创建时间。<br>
	 * @return 创建时间
	 */
	private String setChuangJShJ(){
		return DateUtil.format("yyyyMMddHHmmss");
	}

	/**
	 * 获得属性值:修改人。<br>
	 * @return 修改人
	 */
	public String getXiuGR(){
		return this.xiuGR;
	}

	/**
	 * 设置属性值:修改人。<br>
	 */
	public void setXiuGR(){
		// Takes no argument, so the modifier is always the current login name and never a value
		// supplied by the caller.
		this.xiuGR = AuthInfoUtil.getLoginName();
	}

	/**
	 * 获得属性值:修改时间。<br>
	 * @return 修改时间
	 */
	public String getXiuGShJ(){
		return this.xiuGShJ;
	}

	/**
	 * 设置属性值:修改时间。<br>
	 */
	public void setXiuGShJ(){
		this.xiuGShJ = DateUtil.format("yyyyMMddHHmmss");
	}


	@Override
	public String getRcsField() {
		// Must name the field whose value getRcsValue returns, so renaming jieKMCh means changing
		// this literal too.
		return "jieKMCh";
	}

	@Override
	public Object getRcsKey() {
		return this.getId();
	}

	@Override
	public Object getRcsValue() {
		return this.jieKMCh;
	}

	@Override
	public String toJSONString() {
		JSONObject jsonObject = new JSONObject();
		try {
			// org.json drops a key whose value is null, so any null field below, including an id
			// that was never set, is absent from the output rather than written as null.
			jsonObject.put("id", this.id);
			jsonObject.put("jieKMCh", this.jieKMCh);
			jsonObject.put("jieKMSh", this.jieKMSh);
			jsonObject.put("xieY", this.xieY);
			jsonObject.put("qingQFSh", this.qingQFSh);
			jsonObject.put("jieKDZh", this.jieKDZh);
			jsonObject.put("qingQTCSh", this.qingQTCSh);
			jsonObject.put("jieKDZhCSh", this.jieKDZhCSh);
			jsonObject.put("jieKCSh", this.jieKCSh);
			// Values that StringUtil.isBlank reports as blank are written as "", so these two keys
			// carry an empty string, while the other fields pass their raw value through. A code
			// such as "0" is copied unchanged.
			jsonObject.put("shiFHC", StringUtil.isBlank(this.shiFHC)?"":this.shiFHC);
			jsonObject.put("jieKLX", StringUtil.isBlank(this.jieKLX)?"":this.jieKLX);
			jsonObject.put("beiZh", this.beiZh);
			// JieKouPingTaiGuanLi implements JSONString, so org.json calls its toJSONString and
			// the platform appears as a nested object with its own id, name and audit fields.
			jsonObject.put("jieKPT", this.jieKPT);
			jsonObject.put("keBCSh", this.keBCSh);
			jsonObject.put("chuangJR", this.chuangJR);
			jsonObject.put("chuangJShJ", this.chuangJShJ);
			jsonObject.put("xiuGR", this.xiuGR);
			jsonObject.put("xiuGShJ", this.xiuGShJ);
		} catch (JSONException e) {
			// A failure is only logged. The method still returns the object built so far, which
			// lacks every key after the put that failed.
			LoggerBox.EXCEPTION_LOGGER.record("接口管理转JSON发生异常。", e);
		}
		return jsonObject.toString();
	}
}
