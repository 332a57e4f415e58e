// Stand-in for the host platform's bap.core.domain.RcsEntity (the platform is not part of this project).
package bap.core.domain;

public interface RcsEntity {
	String getRcsField();

	Object getRcsKey();

	Object getRcsValue();
}
