/*
 * JPA entity for dsj_p_jiekympzh that stores a page configuration tied to one SqlPZh through the
 * shujjk column, along with list and search-condition strings, a remark and audit fields. The
 * audit fields are filled in Java rather than by callers: creator and creation time come from
 * field initialisers, and modifier and modification time come from the constructor. Each uses the
 * current login name and a yyyyMMddHHmmss timestamp. Because JPA field access populates fields
 * after the no-argument constructor runs, values read from the database replace these defaults on
 * load.
 */
package bap.plugins.datainterface.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;
import bap.util.AuthInfoUtil;
import bap.util.DateUtil;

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
 * @ClassName: JieKYMPZh
 */
@Entity
@Description("接口页面配置")
@Table(name = "dsj_p_jiekympzh")
public class JieKYMPZh extends IdEntity implements RcsEntity, JSONString{
	//名称
	@Description("名称")
	@Column(name = "name", length = 255)
    private String name;
	
	//列表字段
	@Description("列表字段")
	@Column(name = "liebzd", length = 500)
    private String lieBZD;
    
    //数据接口
    @Description("数据接口")
	@ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shujjk")
    private SqlPZh shuJJK;
    
    //搜索条件名称
    @Description("搜索条件名称")
	@Column(name = "soustjmch", length = 500)
    private String souSTJMCh;
    
    //搜索条件查询类型(1非模糊,2右模糊,3左模糊,4全模糊)
    @Description("搜索条件查询类型(1非模糊,2右模糊,3左模糊,4全模糊)")
	@Column(name = "soustjzd", length = 500)
    private String souSTJZD;
    
    //备注
    @Description("备注")
	@Column(name = "beizh", length = 500)
    private String beiZh;
    
    //创建人
    @Description("创建人")
	@Column(name = "chuangjr", length = 50)
    private String chuangJR = setChuangJR();

    //创建时间
    @Description("创建时间")
	@Column(name = "chuangjshj", length = 14)
    private String chuangJShJ = setChuangJShJ();
    
    //修改人
    @Description("修改人")
	@Column(name = "xiugr", length = 50)
    private String xiuGR;

    //修改时间
    @Description("修改时间")
	@Column(name = "xiugshj", length = 14)
    private String xiuGShJ;
    
    /**
     * Runs on every instantiation, including Spring data binding of a request, so a bound object
     * always carries the current user and time as modifier. The no-argument setters expose no
     * writable property, so request parameters cannot override them.
     */
    public JieKYMPZh(){
        setXiuGR(); setXiuGShJ();
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLieBZD() {
		return lieBZD;
	}

	public void setLieBZD(String lieBZD) {
		this.lieBZD = lieBZD;
	}

	public SqlPZh getShuJJK() {
		return shuJJK;
	}

	public void setShuJJK(SqlPZh shuJJK) {
		this.shuJJK = shuJJK;
	}

	public String getSouSTJMCh() {
		return souSTJMCh;
	}

	public void setSouSTJMCh(String souSTJMCh) {
		this.souSTJMCh = souSTJMCh;
	}

	public String getSouSTJZD() {
		return souSTJZD;
	}

	public void setSouSTJZD(String souSTJZD) {
		this.souSTJZD = souSTJZD;
	}

	public String getBeiZh() {
		return beiZh;
	}

	public void setBeiZh(String beiZh) {
		this.beiZh = beiZh;
	}

	public String getChuangJR() {
		return chuangJR;
	}

	/**
	 * Private and returning a value instead of assigning one, it only feeds the chuangJR field
	 * initialiser, so no public method changes the creator after construction.
	 */
	private String setChuangJR() {
		return AuthInfoUtil.getLoginName();
	}

	public String getChuangJShJ() {
		return chuangJShJ;
	}

	/**
	 * The pattern yields 14 digits, matching the column length of 14.
	 */
	private String setChuangJShJ() {
		return DateUtil.format("yyyyMMddHHmmss");
	}

	public String getXiuGR() {
		return xiuGR;
	}

	public void setXiuGR() {
		this.xiuGR = AuthInfoUtil.getLoginName();
	}

	public String getXiuGShJ() {
		return xiuGShJ;
	}

	public void setXiuGShJ() {
		this.xiuGShJ = DateUtil.format("yyyyMMddHHmmss");
	}

	@Override
	public String getRcsField() {
		return "id";
	}

	@Override
	public Object getRcsKey() {
		return getId();
	}

	@Override
	public Object getRcsValue() {
		return id;
	}
	
	@Override
	public String toJSONString() {
		// Every field is written, with shuJJK put as the SqlPZh object. org.json drops keys whose
		// value is null, and a JSONException is logged while the partial object is still returned.
		JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("lieBZD", lieBZD);
            jsonObject.put("shuJJK", shuJJK);
            jsonObject.put("souSTJMCh", souSTJMCh);
            jsonObject.put("souSTJZD", souSTJZD);
            jsonObject.put("beiZh", beiZh);
            jsonObject.put("chuangJR", chuangJR);
            jsonObject.put("chuangJShJ", chuangJShJ);
            jsonObject.put("xiuGR", xiuGR);
            jsonObject.put("xiuGShJ", xiuGShJ);
        } catch (JSONException e) {
            LoggerBox.EXCEPTION_LOGGER.record("接口页面配置转JSON发生异常。", e);
        }
        return jsonObject.toString();
	}
    
}
