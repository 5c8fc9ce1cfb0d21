package com.syvefen.component.grid;

import com.syvefen.component.tree.event.MouseInput;
import com.syvefen.component.tree.event.InputEvent;
import com.syvefen.component.tree.event.KeyInput;
import com.syvefen.component.tree.handler.EventHandler;
import com.syvefen.component.tree.handler.InputHandler;
import com.syvefen.component.tree.model.NodeModel;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Table;
import com.syvefen.component.render.PanelRenderer;
import com.syvefen.component.render.impl.PanelContentRenderer;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.theme.DefaultTheme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Owns the layout, the node tree and the renderers for one AWT component. It also translates that
 * component's mouse and key events into InputEvents.
 */
public class ComponentHandler {
    private PanelRenderer          rootRenderer     = new PanelContentRenderer();
    /**
     * These fields are initialized with the handler not yet fully constructed, so their
     * constructors receive a partly built owner.
     */
    private CellLayout             layout     = new CellLayout(this);
    private Grid              grid         = new Grid(
                                                          this);
    private Table           headerTable = new Table(
                                                          this);
    private NodeModel               nodeModel   = new NodeModel(
                                                          this);
    private ColorTheme              theme    = new DefaultTheme(
                                                          this);
    private EventHandler            eventHandler   = new InputHandler(this);
    private Component              component = null;
    private Point                  lastPoint      = new Point(0, 0);

    public ComponentHandler(Component component) {
        this.component = component;
        // Listeners are attached in the constructor, so the component passed in must not be null.
        registerListeners();
    }

    private void registerListeners() {
        component.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                // Mouse events carry lastPoint, the origin of the last paint, so the event handler
                // can map coordinates to cells. The same Point object is shared and is updated in
                // place.
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.CLICKED, e, lastPoint));
            }

            public void mouseEntered(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.ENTERED, e, lastPoint));
            }

            public void mouseExited(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.EXITED, e, lastPoint));
            }

            public void mousePressed(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.PRESSED, e, lastPoint));
            }

            public void mouseReleased(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.RELEASED, e, lastPoint));
            }
        });
        component.addMouseMotionListener(new MouseMotionListener() {
            public void mouseDragged(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.DRAGGED, e, lastPoint));
            }

            public void mouseMoved(MouseEvent e) {
                dispatchEvent(new MouseInput(
                        MouseInput.MouseAction.MOVED, e, lastPoint));
            }
        });
        component.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
                dispatchEvent(new KeyInput(KeyInput.KeyAction.TYPED, e));
            }

            public void keyPressed(KeyEvent e) {
                dispatchEvent(new KeyInput(KeyInput.KeyAction.PRESSED, e));
            }

            public void keyReleased(KeyEvent e) {
                dispatchEvent(new KeyInput(KeyInput.KeyAction.RELEASED, e));
            }
        });
    }

    private void dispatchEvent(InputEvent evt) {
        // A repaint is requested only when the handler reports the event as consumed.
        if (eventHandler.handleEvent(evt)) {
            getComponent().repaint();
        }
    }

    public PanelRenderer getRootRenderer() {
        return rootRenderer;
    }

    public void setRootRenderer(PanelRenderer rootRenderer) {
        this.rootRenderer = rootRenderer;
    }

    public CellLayout getLayout() {
        return layout;
    }

    public void setLayout(CellLayout layout) {
        this.layout = layout;
    }

    public Grid getGrid() {
        return grid;
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
    }

    public Table getHeaderTable() {
        return headerTable;
    }

    public void setHeaderTable(Table headerTable) {
        this.headerTable = headerTable;
    }

    public NodeModel getNodeModel() {
        return nodeModel;
    }

    public void setNodeModel(NodeModel nodeModel) {
        this.nodeModel = nodeModel;
    }

    public ColorTheme getTheme() {
        return theme;
    }

    public void setTheme(ColorTheme theme) {
        this.theme = theme;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public Component getComponent() {
        return component;
    }

    /**
     * Replacing the component does not move the listeners, which stay on the original component.
     */
    public void setComponent(Component component) {
        this.component = component;
    }

    public void paint(Graphics g, int x, int y, int width, int height) {
        lastPoint.x = x;
        lastPoint.y = y;
        // The Graphics is translated and is not restored afterwards, so the caller should pass a
        // copy if it draws more after this call.
        g.translate(x, y);
        rootRenderer.paint(g, getGrid(), 0, 0, width, height);
        // The focus flag is cleared after every paint, so it holds only until the next paint.
        getLayout().setFocused(false);
    }

    public Dimension getPreferredSize() {
        return new Dimension(getWidth(), getHeight());
    }

    public int getWidth() {
        return getGrid().getMinWidth();
    }

    public int getHeight() {
        // The header line height plus the rule thickness plus the summed column widths matches the
        // vertical bands that RowRenderer paints.
        return getHeaderTable().measureLineHeight()
                + getLayout().getRuleCount() + getGrid().computeTotalWidth();
    }
}
