// Stand-in for a marker class of a hot-fix library: the app imports it and names only its class literal.
package tInKEr.pReVEnT.PrEVErIfIEd;

public class STuBCLaSS {
}
