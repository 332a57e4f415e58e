// Stand-in for the host platform's bap.core.service.BaseService (the platform is not part of this project).
package bap.core.service;

import bap.core.dao.BaseDao;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseService {
	@Autowired
	protected BaseDao baseDao;
}
