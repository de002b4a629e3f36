/*
 * Builds one fixed screening request and runs it through SDKManager's marshal, encrypt, sign and
 * post sequence, started from main.
 */
package LorleLin;

import LorleLin.models.ScreeningRequestData;

public class TestClass {

    public void execute() {
        ScreeningRequestData screeningRequestData = new ScreeningRequestData("112", "ABC123", "Asha", "INd", "Wahter");
        SDKManager sdkManager = new SDKManager(screeningRequestData);
        sdkManager.executeSync();
    }

    public static void main(String[] args) {
        TestClass testClass = new TestClass();
        testClass.execute();
    }

}
