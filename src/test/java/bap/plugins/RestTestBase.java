package bap.plugins;

import static org.junit.Assert.assertEquals;

import bap.core.config.HostConfig;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Runs requests through the program's own Spring and Hibernate configuration against MariaDB.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = HostConfig.class)
public abstract class RestTestBase {
	@Autowired
	private WebApplicationContext context;

	protected MockMvc mvc;

	@Before
	public void buildMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/** Sends the request with the name/value pairs as parameters, checks the status and gives the body. */
	protected String send(MockHttpServletRequestBuilder request, int status, String... params) throws Exception {
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = mvc.perform(request.characterEncoding("UTF-8")).andReturn().getResponse();
		String body = response.getContentAsString(StandardCharsets.UTF_8);
		assertEquals(body, status, response.getStatus());
		return body;
	}

	protected JSONObject json(MockHttpServletRequestBuilder request, String... params) throws Exception {
		return new JSONObject(send(request, 200, params));
	}
}
