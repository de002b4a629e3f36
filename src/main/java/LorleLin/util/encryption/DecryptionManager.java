/*
 * An empty public class in the encryption package, with no members.
 */
package LorleLin.util.encryption;

public class DecryptionManager {
}
