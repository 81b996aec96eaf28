/*
 * Builds one greenDAO session over a database. It copies the shared per-DAO configurations and
 * gives each copy an identity scope of the requested type. It then creates the three DAOs on those
 * copies and registers each under its entity class, so the session's generic calls can find it.
 * The public fields and the getters expose the same DAO instances, and clear() empties the entity
 * caches held in the configs.
 */
package com.zalritix.videoplus.client.hadoop.greendao;

import com.zalritix.videoplus.client.hadoop.bean.LogBean;
import com.zalritix.videoplus.client.hadoop.bean.RelationBean;
import com.zalritix.videoplus.client.hadoop.bean.RequestBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig logBeanDaoConfig;
    public final DaoConfig relationBeanDaoConfig;
    public final DaoConfig requestBeanDaoConfig;

    public final LogBeanDao logBeanDao;
    public final RelationBeanDao relationBeanDao;
    public final RequestBeanDao requestBeanDao;

    /**
     * The map must hold a config for each of the three DAO classes; a missing one makes get return
     * null and clone throw. Each config is cloned so that this session's identity scope belongs to
     * it alone, not to other sessions built from the same map.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        relationBeanDaoConfig = daoConfigMap.get(RelationBeanDao.class).clone();
        relationBeanDaoConfig.initIdentityScope(type);

        requestBeanDaoConfig = daoConfigMap.get(RequestBeanDao.class).clone();
        requestBeanDaoConfig.initIdentityScope(type);

        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        relationBeanDao = new RelationBeanDao(relationBeanDaoConfig, this);
        requestBeanDao = new RequestBeanDao(requestBeanDaoConfig, this);

        registerDao(LogBean.class, logBeanDao);
        registerDao(RelationBean.class, relationBeanDao);
        registerDao(RequestBean.class, requestBeanDao);
    }
    
    /**
     * Clears the identity scope in each of the three configs, so entities cached by this session
     * are dropped and later loads build new objects from the database.
     */
    public void clear() {
        logBeanDaoConfig.clearIdentityScope();
        relationBeanDaoConfig.clearIdentityScope();
        requestBeanDaoConfig.clearIdentityScope();
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public RelationBeanDao getRelationBeanDao() {
        return relationBeanDao;
    }

    public RequestBeanDao getRequestBeanDao() {
        return requestBeanDao;
    }

}
