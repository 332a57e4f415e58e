/*
 * Opens a single JDBC connection from a driver class name, URL and credentials, and keeps it in an
 * instance field until closeAll closes it. A failed open is logged at info level and gives null
 * instead of an exception.
 */
package bap.plugins.datainterface.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 以JDBC直连数据源，用于测试数据源能否连接
 */
public class ConnectionDB {
	private static Logger logger = LoggerFactory.getLogger(ConnectionDB.class);

	private Connection connection = null;

	/**
	 * 打开连接，连接不上时返回null
	 */
	public Connection getConnection(String driver, String url, String user, String password) {
		try {
			// The driver class is loaded by name first, so an unknown class name lands in the same
			// catch and also gives null.
			Class.forName(driver);
			connection = DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			logger.info("数据源连接失败: " + e);
			connection = null;
		}
		return connection;
	}

	/**
	 * 关闭本对象打开的连接
	 */
	public void closeAll() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			logger.error("关闭数据源连接时出错", e);
		}
		// The field is cleared even when close failed, so a second closeAll does nothing.
		connection = null;
	}
}
