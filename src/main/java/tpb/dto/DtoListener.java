/*
 * Annotation for methods, kept at runtime so reflection can read the identifier string that each
 * use must supply.
 */
package tpb.dto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DtoListener {
    String idDtoListener(); 
}
