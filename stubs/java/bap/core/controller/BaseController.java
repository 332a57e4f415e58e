// Stand-in for the host platform's bap.core.controller.BaseController (the platform is not part of this project).
package bap.core.controller;

import bap.core.dao.BaseDao;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseController {
	@Autowired
	protected BaseDao baseDao;
}
