// Stand-in for the host platform's bap.util.freemarker.FreeMarkerUtil (the platform is not part of this project).
package bap.util.freemarker;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

public class FreeMarkerUtil {
	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);

	FreeMarkerUtil(String dir) throws IOException {
		configuration.setDirectoryForTemplateLoading(new File(dir));
		configuration.setDefaultEncoding("UTF-8");
	}

	/** Fills the named template of the folder with the model. */
	@SuppressWarnings("rawtypes")
	public String process2Str(String templateName, Map model) throws IOException {
		StringWriter out = new StringWriter();
		try {
			configuration.getTemplate(templateName).process(model, out);
		} catch (TemplateException e) {
			throw new IOException(e);
		}
		return out.toString();
	}
}
