/*
 * Implements user lookup, saving and deletion through JPA, all on the shared entity manager
 * JpaDatabaseHelper.em. Lookups build JPQL with named parameters, refresh the first match from the
 * database and return it, or return null when nothing matches. Writes begin a transaction, commit,
 * and pass through the rollback helper in a finally block so a failed write leaves no transaction
 * open.
 */
package tpb.service;

import java.util.List;

import javax.persistence.Query;

import tpb.entity.UserManajemen;
import tpb.helper.JpaDatabaseHelper;
import tpb.repository.UserManajemenRepository;

public class UserManajemenService implements UserManajemenRepository{


    @Override
    public List<UserManajemen> getAll() {
        Query query=JpaDatabaseHelper.em.createQuery("select k from UserManajemen k");
        return query.getResultList();
    }
    @Override
    public UserManajemen getByUserNameAndPassword(String userName, String password) {
        Query query=JpaDatabaseHelper.em.createQuery("select um from UserManajemen um where "
                + "um.userName=:userName and "
                + "um.password=:password");
        query.setParameter("userName", userName);
        query.setParameter("password", password);
        List<UserManajemen> list=query.getResultList();
        if (!list.isEmpty()) {
            // Refresh reloads the row, replacing any stale copy cached in the shared persistence
            // context; if several rows match, only the first is used.
            JpaDatabaseHelper.em.refresh(list.get(0));
            return list.get(0);
        }
        
        return null;
    }
    @Override
    public UserManajemen getByUserName(String userName) {
        Query query=JpaDatabaseHelper.em.createQuery("select um from UserManajemen um where "
                + "um.userName=:userName");
        query.setParameter("userName", userName);
        List<UserManajemen> list=query.getResultList();
        if (!list.isEmpty()) {
            JpaDatabaseHelper.em.refresh(list.get(0));
            return list.get(0);
        }

        return null;
    }

    
    @Override
    public UserManajemen saveUserManajemen(UserManajemen inputData)
    {
        JpaDatabaseHelper.em.getTransaction().begin();
        try {
            JpaDatabaseHelper.em.persist(inputData);
            JpaDatabaseHelper.em.getTransaction().commit();
            return inputData;
        } finally {
            // After a successful commit the transaction is no longer active, so this only rolls
            // back when persist or commit threw.
            rollbackJikaAktif();
        }
    }

    @Override
    public void deleteUserManajemen(UserManajemen inputDataUserManajemen) {
        JpaDatabaseHelper.em.getTransaction().begin();
        try {
            // remove accepts only managed instances, so a detached argument is merged first and
            // the managed copy that merge returns is removed.
            JpaDatabaseHelper.em.remove(JpaDatabaseHelper.em.merge(inputDataUserManajemen));
            // Flushing sends the delete to the database inside the transaction, before commit.
            JpaDatabaseHelper.em.flush();
            JpaDatabaseHelper.em.getTransaction().commit();
        } finally {
            rollbackJikaAktif();
        }
    }

    // A failed persist, remove or commit leaves the transaction open; rolling it back keeps the
    // shared entity manager usable.
    private void rollbackJikaAktif() {
        if (JpaDatabaseHelper.em.getTransaction().isActive()) {
            JpaDatabaseHelper.em.getTransaction().rollback();
        }
    }

}
