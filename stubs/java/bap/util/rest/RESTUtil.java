// Stand-in for the host platform's bap.util.rest.RESTUtil (the platform is not part of this project).
package bap.util.rest;

import org.json.JSONObject;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * JSON answers for each HTTP method: ok gives 200 with the body (an empty object when there is
 * none); error gives 400 with the message, or 500 with the exception's message.
 */
public class RESTUtil {
	public static final Answer GET = new Answer();
	public static final Answer POST = new Answer();
	public static final Answer PUT = new Answer();
	public static final Answer DELETE = new Answer();

	public static class Answer {
		private ResponseEntity<String> answer(HttpStatus status, String body) {
			return ResponseEntity.status(status).contentType(MediaType.parseMediaType("application/json;charset=UTF-8"))
					.body(body);
		}

		public ResponseEntity<String> ok(String body) {
			return answer(HttpStatus.OK, body);
		}

		public ResponseEntity<String> ok() {
			return ok("{}");
		}

		public ResponseEntity<String> error(String message) {
			return answer(HttpStatus.BAD_REQUEST, new JSONObject().put("msg", message).toString());
		}

		public ResponseEntity<String> error() {
			return error("操作失败");
		}

		public ResponseEntity<String> error(Exception e) {
			return answer(HttpStatus.INTERNAL_SERVER_ERROR, new JSONObject().put("msg", String.valueOf(e)).toString());
		}
	}
}
