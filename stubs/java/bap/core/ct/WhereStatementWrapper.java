// Stand-in for the host platform's bap.core.ct.WhereStatementWrapper (the platform is not part of this project).
package bap.core.ct;

public class WhereStatementWrapper {
	private final String statement;
	private final Object[] params;

	public WhereStatementWrapper(String statement, Object[] params) {
		this.statement = statement;
		this.params = params;
	}

	public String getStatement() {
		return statement;
	}

	public Object[] getParams() {
		return params;
	}
}
