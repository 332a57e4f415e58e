/*
 * Renders FreeMarker template text, given as a string, against a data map and returns the output
 * as text. Parse and rendering errors reach the caller as exceptions.
 */
package bap.plugins.datainterface.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;

/**
 * 以接口配置中的模板文本填充数据
 */
public class FreemarkerTemplateUtil {
	private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_34);

	public static String fillInTemplate(String template, Map<String, Object> data) throws Exception {
		StringWriter out = new StringWriter();
		// Each call parses the text again; only the Configuration object is shared between calls.
		new Template("template", new StringReader(template), CONFIGURATION).process(data, out);
		return out.toString();
	}
}
