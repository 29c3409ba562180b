/*
 * Declares the user data operations: list all, look up by user name with or without password,
 * save, and delete.
 */
package tpb.repository;

import java.util.List;

import tpb.entity.UserManajemen;

public interface UserManajemenRepository {
    List<UserManajemen> getAll();
    UserManajemen getByUserNameAndPassword(String userName,String password);
    UserManajemen getByUserName(String userName);
    UserManajemen saveUserManajemen(UserManajemen inputData);
    void deleteUserManajemen(UserManajemen inputData);
    
}
