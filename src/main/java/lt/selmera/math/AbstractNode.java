package lt.selmera.math;

import java.io.Serializable;

/**
 * Node of a binary expression tree. Unary operations only use the right child.
 */
public abstract class AbstractNode implements Serializable {

	private static final long serialVersionUID = -3165723307871553094L;

	private AbstractNode left;

	private AbstractNode right;

	public AbstractNode getLeft() {
		return left;
	}

	public AbstractNode getRight() {
		return right;
	}

	public void setLeft(AbstractNode left) {
		this.left = left;
	}

	public void setRight(AbstractNode right) {
		this.right = right;
	}

	/**
	 * Numerical value of the subtree.
	 * @return Value, or null when it is missing.
	 */
	public abstract Double eval();

	/**
	 * A fresh node of the same kind, without children.
	 * @return New node.
	 */
	public abstract Object clone();

}
