/*
 * JPA entity for table dsj_c_fenlei holding a name and an integer sort field, with RcsEntity keys
 * based on the id and a hand-built JSON form.
 */
package bap.plugins.datainterface.domain;

import bap.core.annotation.Description;
import bap.core.domain.IdEntity;
import bap.core.domain.RcsEntity;
import bap.core.logger.LoggerBox;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

/**
 * @ClassName: FenLei
 */
@Entity
@Description("分类")
@Table(name = "dsj_c_fenlei")
public class FenLei extends IdEntity implements RcsEntity, JSONString {
	
	@Description("名称")
    @Column(name = "name", length = 50)
    private String name;
	
	/**
	 * A primitive int, so a new instance starts at 0 rather than null.
	 */
	@Description("排序")
    @Column(name = "paix")
    private int paiX;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPaiX() {
		return paiX;
	}

	public void setPaiX(int paiX) {
		this.paiX = paiX;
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
		// paiX is always written because an int cannot be null, while a null name or id is left
		// out by org.json.
		JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("paiX", paiX);
        } catch (JSONException e) {
            LoggerBox.EXCEPTION_LOGGER.record("分类转JSON发生异常。", e);
        }
        return jsonObject.toString();
	}
    
}
