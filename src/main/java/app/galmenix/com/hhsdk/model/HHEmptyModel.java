package app.galmenix.com.hhsdk.model;

/**
 * The data of a reply that carries none.
 */
public class HHEmptyModel {
}
