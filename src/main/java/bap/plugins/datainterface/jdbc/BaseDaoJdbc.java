/*
 * Runs raw SQL over JDBC through Spring's JdbcTemplate and returns rows either as column-name maps
 * or as positional value lists. A data source is built from a driver, URL and credentials, then
 * wrapped in a jdbcdslog proxy so statements pass through its logging. Callers hand that source to
 * the query methods, or use the overload that reads the class-level source. Each query call makes
 * its own JdbcTemplate, so no state carries from one call to the next.
 */
package bap.plugins.datainterface.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.jdbcdslog.ConnectionPoolDataSourceProxy;
import org.jdbcdslog.JDBCDSLogException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.transaction.annotation.Transactional;

public class BaseDaoJdbc {
	static DriverManagerDataSource dataSource;

	private ResultSet resultSet = null;
	private static Connection connection = null; 

	private PreparedStatement preparedStatement = null;
	private CallableStatement callableStatement = null;

	private static Logger logger = LoggerFactory.getLogger(BaseDaoJdbc.class);

	/**
	 * Makes a fresh source on every call and leaves the static dataSource field unchanged. If the
	 * proxy cannot be set up, the error is printed and null is returned.
	 */
	public static DataSource getDataSource(String driver, String urlstr, String username, String userpassword) {
		DriverManagerDataSource dataSource = new DriverManagerDataSource();
		dataSource.setDriverClassName(driver);
		dataSource.setUrl(urlstr);
		dataSource.setUsername(username);
		dataSource.setPassword(userpassword);
		ConnectionPoolDataSourceProxy connectionPoolDataSourceProxy = null;
		try {
			connectionPoolDataSourceProxy = new ConnectionPoolDataSourceProxy();
			connectionPoolDataSourceProxy.setTargetDSDirect(dataSource);
		} catch (JDBCDSLogException e1) {
			e1.printStackTrace();
		}
		return connectionPoolDataSourceProxy;
	}

	@Transactional(readOnly = true)
	public static List<Map<String, Object>> findBySql2Map(DataSource dataSource, String sql, Object... params) {
		JdbcTemplate jdbcTemplate = new JdbcTemplate();
		jdbcTemplate.setDataSource(dataSource);
		// Each row becomes one map keyed by column label, and an empty result gives an empty list.
		return jdbcTemplate.queryForList(sql, params);
	}

	@Transactional(readOnly = true)
	public static List<Map<String, Object>> findBySql2Map(String sql, Object... params) {
		// Reads the class-level dataSource field, which nothing in this class assigns.
		return findBySql2Map(dataSource, sql, params);
	}

	@Transactional(readOnly = true)
	public static List<List<Object>> findBySql2List(DataSource dataSource, String sql, Object... params) {
		JdbcTemplate jdbcTemplate = new JdbcTemplate();
		jdbcTemplate.setDataSource(dataSource);

		RowMapper<List<Object>> mapper = new RowMapper<List<Object>>() {
			@Override
			public List<Object> mapRow(ResultSet rs, int i) throws SQLException {
				List<Object> list = new ArrayList<Object>();
				ResultSetMetaData rsMeta = rs.getMetaData();
				int columnCount = rsMeta.getColumnCount();
				// JDBC columns are 1-based, so a three-column row reads indexes 1, 2 and 3 into
				// list slots 0, 1 and 2.
				for (int j = 1; j <= columnCount; j++) {
					try {
						// Reads by position, so two columns of the same name keep their own values.
						// A column that fails is logged and left null in its place.
						list.add(rs.getObject(j));
					}catch (Exception e) {
						logger.error("获取sql查询结果时出错",e);
						list.add(null);
					}
				}
				return list;
			}
		};
		return jdbcTemplate.query(sql, mapper, params);
	}

}
