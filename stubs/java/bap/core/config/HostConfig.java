// Stand-in for the host platform's start-up configuration (the platform is not part of this project).
package bap.core.config;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.orm.hibernate5.support.OpenSessionInViewInterceptor;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ViewResolverRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Spring MVC over the controllers of bap, Hibernate over the entities of bap.plugins with the
 * schema made from them, a session open for the whole request, and JSP views under
 * /WEB-INF/views/. The database is set by the system properties db.url, db.user and db.password.
 */
@Configuration
@EnableWebMvc
@EnableTransactionManagement
@ComponentScan("bap")
public class HostConfig implements WebMvcConfigurer {
	private final Environment env;

	public HostConfig(Environment env) {
		this.env = env;
	}

	@Bean
	public DataSource dataSource() {
		DriverManagerDataSource dataSource = new DriverManagerDataSource(
				env.getProperty("db.url", "jdbc:mysql://localhost:3306/test?characterEncoding=UTF-8"),
				env.getProperty("db.user", "root"), env.getProperty("db.password", ""));
		dataSource.setDriverClassName("com.mysql.jdbc.Driver");
		return dataSource;
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean factory = new LocalSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setPackagesToScan("bap.plugins");
		Properties properties = new Properties();
		properties.setProperty("hibernate.dialect", "org.hibernate.dialect.MariaDB103Dialect");
		properties.setProperty("hibernate.hbm2ddl.auto", "update");
		factory.setHibernateProperties(properties);
		return factory;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		return new HibernateTransactionManager(sessionFactory);
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		OpenSessionInViewInterceptor openSessionInView = new OpenSessionInViewInterceptor();
		openSessionInView.setSessionFactory(sessionFactory(dataSource()).getObject());
		registry.addWebRequestInterceptor(openSessionInView);
	}

	@Override
	public void configureViewResolvers(ViewResolverRegistry registry) {
		registry.jsp("/WEB-INF/views/", ".jsp");
	}
}
