/*
 * Runs UserManajemenService against whatever store it uses, saving users, reading them back by
 * list, name and credentials, then deleting them. A second test provokes failing save and delete
 * calls and then checks that an ordinary save and delete still work afterward.
 */
package tpb.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

import tpb.entity.UserManajemen;

class UserManajemenServiceTest {

    private final UserManajemenService service = new UserManajemenService();

    private UserManajemen user(String userName, String password) {
        UserManajemen user = new UserManajemen();
        user.setUserName(userName);
        user.setPassword(password);
        // Returns what the service hands back from saving, since the tests read the assigned id
        // from that object.
        return service.saveUserManajemen(user);
    }

    @Test
    void saveListFindLogInAndDelete() {
        // The nanoTime suffix keeps names distinct between runs, so name lookups match only this
        // test's rows.
        String nama = "budi" + System.nanoTime();
        UserManajemen budi = user(nama, "rahasia");
        UserManajemen ani = user(nama + "a", "sandi");
        assertNotNull(budi.getId());
        assertNotNull(ani.getId());

        List<UserManajemen> semua = service.getAll();
        assertTrue(semua.contains(budi) && semua.contains(ani));
        assertEquals(ani.getId(), service.getByUserName(nama + "a").getId());

        assertEquals(budi.getId(), service.getByUserNameAndPassword(nama, "rahasia").getId());
        // A wrong password or an unknown name both yield null rather than an exception.
        assertNull(service.getByUserNameAndPassword(nama, "salah"));
        assertNull(service.getByUserNameAndPassword(nama + "x", "rahasia"));

        service.deleteUserManajemen(budi);
        service.deleteUserManajemen(ani);
        assertNull(service.getByUserName(nama));
        assertTrue(!service.getAll().contains(ani));
    }

    @Test
    void failedSaveOrDeleteLeavesNoOpenTransaction() {
        UserManajemen lama = new UserManajemen();
        lama.setId(-1L);
        lama.setUserName("lama");
        // A preset id of -1 makes saving throw, and deleting the null that an unknown-name lookup
        // returns throws IllegalArgumentException.
        assertThrows(PersistenceException.class, () -> service.saveUserManajemen(lama));
        assertThrows(IllegalArgumentException.class, () -> service.deleteUserManajemen(service.getByUserName("tidak ada")));

        UserManajemen baru = user("baru" + System.nanoTime(), "sandi");
        service.deleteUserManajemen(baru);
        assertNull(service.getByUserName(baru.getUserName()));
    }
}
