/*
 * JPA entity mapped to dsj_p_domainver that links a system name and id to one SqlVer row through
 * the banbid foreign key, and writes itself out as JSON. The SqlVer association is lazy, so it is
 * loaded only when accessed.
 */
package bap.plugins.datainterface.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

@Entity
@Description("系统关联sql版本")
@Table(name = "dsj_p_domainver")
public class DomainVer extends IdEntity implements RcsEntity, JSONString {

    @Description("系统名称")
    @Column(name = "xitmch", length = 50)
    private String xiTMCh;

    @Description("系统id")
    @Column(name = "domainid", length = 10)
    private String domainid;
    
    @Description("版本id")
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "banbid")
    private SqlVer banBid;

    public DomainVer() {
    }

	public String getXiTMCh() {
		return xiTMCh;
	}

	public void setXiTMCh(String xiTMCh) {
		this.xiTMCh = xiTMCh;
	}

	public String getDomainid() {
		return domainid;
	}

	public void setDomainid(String domainid) {
		this.domainid = domainid;
	}

	public SqlVer getBanBid() {
		return banBid;
	}

	public void setBanBid(SqlVer banBid) {
		this.banBid = banBid;
	}

	/**
	 * The three RcsEntity methods all identify the row by its id: the field name id, with getId()
	 * and the id field as key and value.
	 */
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
		// org.json drops a key whose value is null, so unset fields are missing from the output.
		// banBid is put as the SqlVer object itself, which may be a lazy proxy. A JSONException is
		// logged, and the partly filled object is still returned.
		JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("xiTMCh", xiTMCh);
            jsonObject.put("domainid", domainid);
            jsonObject.put("banBid", banBid);
        } catch (JSONException e) {
            LoggerBox.EXCEPTION_LOGGER.record("系统关联sql版本转JSON发生异常。", e);
        }
        return jsonObject.toString();
	}    
    
}
