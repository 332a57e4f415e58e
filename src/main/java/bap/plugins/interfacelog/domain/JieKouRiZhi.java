/*
 * Maps one row of table dsj_p_log_jiekrzh: the caller's IP, interface name, request path,
 * parameters and result, owning class name and key, a remark, and audit fields. Field initialisers
 * fill the creator and creation time, and the constructor fills the modifier fields, each from
 * AuthInfoUtil.getLoginName and the current time formatted as yyyyMMddHHmmss. Every new instance,
 * including one built by request binding, therefore carries them. The RcsEntity methods expose the
 * id and interface name, and toJSONString gives the JSON form the service returns.
 */
package bap.plugins.interfacelog.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;
import bap.util.AuthInfoUtil;
import bap.util.DateUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

/**
 * Title: JieKouRiZhi<br>
 * Desp: 接口日志表实体<br>
 */
@Entity
@Description("接口日志")
@Table(name = "dsj_p_log_jiekrzh")
public class JieKouRiZhi extends IdEntity implements RcsEntity, JSONString {

    @Description("发起方ip")
    @Column(name = "faqfip", length = 255)
    private String faQFip;

    @Description("接口名称")
    @Column(name = "jiekmch", length = 255)
    private String jieKMCh;

    @Lob
    @Description("请求路径")
    @Column(name = "qingqlj")
    private String qingQLJ;

    @Lob
    @Description("请求参数")
    @Column(name = "qingqcsh")
    private String qingQCSh;

    @Lob
    @Description("请求结果")
    @Column(name = "qingqjg")
    private String qingQJG;

    @Description("接口所属类名称")
    @Column(name = "jieksshlmch", length = 255)
    private String jieKSShLMCh;

    @Description("类主键")
    @Column(name = "leizhj", length = 255)
    private String leiZhJ;

    @Description("备注")
    @Column(name = "beizhu", length = 255)
    private String beizhu;

    /**
     * Assigned once, at construction, through the private helper below; there is no public setter,
     * and the service's update copies neither creator field.
     */
    @Description("创建人")
    @Column(name = "chuangjr", length = 50)
    private String chuangJR = this.setChuangJR();

    /**
     * A length of 14 matches the 14 digits produced by the yyyyMMddHHmmss pattern.
     */
    @Description("创建时间")
    @Column(name = "chuangjshj", length = 14)
    private String chuangJShJ = this.setChuangJShJ();

    @Description("修改人")
    @Column(name = "xiugr", length = 50)
    private String xiuGR;

    @Description("修改时间")
    @Column(name = "xiugshj", length = 14)
    private String xiuGShJ;

    /**
     * Field initialisers run before this body, so creator and modifier get the same login name;
     * the two times can differ if a second boundary falls between the calls.
     */
    public JieKouRiZhi() {
        this.setXiuGR();
        this.setXiuGShJ();
    }

    public String getFaQFip() {
        return this.faQFip;
    }

    public void setFaQFip(String faQFip) {
        this.faQFip = faQFip;
    }

    public String getJieKMCh() {
        return this.jieKMCh;
    }

    public void setJieKMCh(String jieKMCh) {
        this.jieKMCh = jieKMCh;
    }

    public String getQingQLJ() {
        return this.qingQLJ;
    }

    public void setQingQLJ(String qingQLJ) {
        this.qingQLJ = qingQLJ;
    }

    public String getQingQCSh() {
        return this.qingQCSh;
    }

    public void setQingQCSh(String qingQCSh) {
        this.qingQCSh = qingQCSh;
    }

    public String getQingQJG() {
        return this.qingQJG;
    }

    public void setQingQJG(String qingQJG) {
        this.qingQJG = qingQJG;
    }

    public String getJieKSShLMCh() {
        return this.jieKSShLMCh;
    }

    public void setJieKSShLMCh(String jieKSShLMCh) {
        this.jieKSShLMCh = jieKSShLMCh;
    }

    public String getLeiZhJ() {
        return this.leiZhJ;
    }

    public void setLeiZhJ(String leiZhJ) {
        this.leiZhJ = leiZhJ;
    }

    public String getBeizhu() {
        return this.beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getChuangJR() {
        return this.chuangJR;
    }

    /**
     * Returns the login name without assigning anything; only the chuangJR initialiser uses it.
     */
    private String setChuangJR() {
        return AuthInfoUtil.getLoginName();
    }

    public String getChuangJShJ() {
        return this.chuangJShJ;
    }

    private String setChuangJShJ() {
        return DateUtil.format("yyyyMMddHHmmss");
    }

    public String getXiuGR() {
        return this.xiuGR;
    }

    /**
     * Takes no argument and reads the current login instead, so JavaBeans request binding has no
     * one-argument setter through which to set this field.
     */
    public void setXiuGR() {
        this.xiuGR = AuthInfoUtil.getLoginName();
    }

    public String getXiuGShJ() {
        return this.xiuGShJ;
    }

    public void setXiuGShJ() {
        this.xiuGShJ = DateUtil.format("yyyyMMddHHmmss");
    }

    /**
     * Names the property whose value getRcsValue returns, so the two must change together.
     */
    @Override
    public String getRcsField() {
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

    /**
     * Builds the JSON by hand, with one key per field named after the Java property.
     * JSONObject.put removes a key whose value is null, so unset fields are left out rather than
     * written as null.
     */
    @Override
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // id is the field inherited from IdEntity and is read directly.
            jsonObject.put("id", this.id);
            jsonObject.put("faQFip", this.faQFip);
            jsonObject.put("jieKMCh", this.jieKMCh);
            jsonObject.put("qingQLJ", this.qingQLJ);
            jsonObject.put("qingQCSh", this.qingQCSh);
            jsonObject.put("qingQJG", this.qingQJG);
            jsonObject.put("jieKSShLMCh", this.jieKSShLMCh);
            jsonObject.put("leiZhJ", this.leiZhJ);
            jsonObject.put("beizhu", this.beizhu);
            jsonObject.put("chuangJR", this.chuangJR);
            jsonObject.put("chuangJShJ", this.chuangJShJ);
            jsonObject.put("xiuGR", this.xiuGR);
            jsonObject.put("xiuGShJ", this.xiuGShJ);
        } catch (JSONException e) {
            LoggerBox.EXCEPTION_LOGGER.record("接口日志转JSON发生异常。", e);
        }
        return jsonObject.toString();
    }
}
