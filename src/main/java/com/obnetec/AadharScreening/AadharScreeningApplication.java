/*
 * Starts the Spring Boot application, whose component scan of this package picks up XMLController.
 */
package com.obnetec.AadharScreening;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AadharScreeningApplication {

    public static void main(String[] args) {
        SpringApplication.run(AadharScreeningApplication.class, args);

    }
}
