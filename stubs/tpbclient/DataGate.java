package tpbclient;

/**
 * Stand-in for the data of one gate record of the customs TPB web service client, which can't be
 * had here. Nothing in the program reads its members, so it has none.
 */
public class DataGate {

}
