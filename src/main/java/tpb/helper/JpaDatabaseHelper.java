/*
 * Builds one EntityManagerFactory from the TPBPU persistence unit when the class loads, and shares
 * a single EntityManager through a public static field.
 */
package tpb.helper;

import java.sql.Statement;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class JpaDatabaseHelper {
 
    Statement st;
    
    static EntityManagerFactory emf = Persistence.createEntityManagerFactory("TPBPU");
    public static EntityManager em = emf.createEntityManager();
    
}
