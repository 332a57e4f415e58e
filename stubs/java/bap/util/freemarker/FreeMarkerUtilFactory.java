// Stand-in for the host platform's bap.util.freemarker.FreeMarkerUtilFactory (the platform is not part of this project).
package bap.util.freemarker;

public enum FreeMarkerUtilFactory {
	INSTANCE;

	/** A FreeMarkerUtil over the templates in this folder. */
	public FreeMarkerUtil getUtil4File(String dir) throws java.io.IOException {
		return new FreeMarkerUtil(dir);
	}
}
