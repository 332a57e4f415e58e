// Stand-in for the host platform's bap.core.domain.IdEntity (the platform is not part of this project).
package bap.core.domain;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * Ids are 32-character hex strings, generated on save.
 */
@MappedSuperclass
public abstract class IdEntity {
	@Id
	@GeneratedValue(generator = "hex32")
	@GenericGenerator(name = "hex32", strategy = "uuid.hex")
	@Column(name = "id", length = 32)
	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
