// Stand-in for a Play-services / Firebase internal that StringBuilderHelper names by its shrunk name,
// which no registry serves: a value type.
package d.d.b.b.g.a;

public interface i22 {
}
