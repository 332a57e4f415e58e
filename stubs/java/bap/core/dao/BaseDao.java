// Stand-in for the host platform's data access object (the platform is not part of this project).
package bap.core.dao;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Works on the SessionFactory's current session and is transactional itself: a call outside a
 * service transaction runs in its own, a call inside one joins it. SQL runs on the same
 * connection through JdbcTemplate.
 */
@Repository
@Transactional
public class BaseDao {
	@Autowired
	private SessionFactory sessionFactory;

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	private Session session() {
		return sessionFactory.getCurrentSession();
	}

	/** HQL written with JDBC-style "?" gets numbered "?1", "?2"... as Hibernate 5.6 wants. */
	private Query<?> query(String hql, Object... params) {
		StringBuilder numbered = new StringBuilder();
		int n = 0;
		boolean quoted = false;
		for (char c : hql.toCharArray()) {
			quoted ^= c == '\'';
			numbered.append(c);
			if (c == '?' && !quoted) {
				numbered.append(++n);
			}
		}
		Query<?> query = session().createQuery(numbered.toString());
		for (int i = 0; params != null && i < params.length; i++) {
			query.setParameter(i + 1, params[i]);
		}
		return query;
	}

	public <T> T get(Class<T> entityClass, Serializable id) {
		return session().get(entityClass, id);
	}

	public <T> T load(Class<T> entityClass, Serializable id) {
		return session().load(entityClass, id);
	}

	public void save(Object entity) {
		session().save(entity);
	}

	public void update(Object entity) {
		session().update(entity);
	}

	/** Deletes the rows with these ids and gives how many there were. */
	public int delete(Class<?> entityClass, Serializable... ids) {
		session().flush();
		return session().createQuery("delete from " + entityClass.getName() + " where id in (:ids)")
				.setParameterList("ids", Arrays.asList(ids)).executeUpdate();
	}

	@SuppressWarnings("rawtypes")
	public List findByHql(String hql, Object... params) {
		return query(hql, params).list();
	}

	public Long getCountByHql(String hql, Object... params) {
		return ((Number) query(hql, params).uniqueResult()).longValue();
	}

	/** One page of the results; page counts from 1. */
	@SuppressWarnings("rawtypes")
	public List pageByHql(String hql, int page, int pageSize, Object... params) {
		return query(hql, params).setFirstResult((Math.max(page, 1) - 1) * pageSize).setMaxResults(pageSize).list();
	}

	public Object getUniqueResultByHql(String hql, Object... params) {
		return query(hql, params).uniqueResult();
	}

	public List<Map<String, Object>> findBySql2Map(String sql, Object... params) {
		session().flush();
		return jdbcTemplate.queryForList(sql, params);
	}

	public int execNoResultSql(String sql, Object... params) {
		session().flush();
		return jdbcTemplate.update(sql, params);
	}
}
