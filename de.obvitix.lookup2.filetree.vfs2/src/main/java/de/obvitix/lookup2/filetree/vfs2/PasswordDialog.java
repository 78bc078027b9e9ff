/*
 * Shows a modal JFace dialog that asks for a password under a given title and message. JFace calls
 * configureShell before createDialogArea, so the title and the shell-bound resource manager exist
 * before the label, the masked text field and the eye icon are built. Holding the mouse on the eye
 * shows the typed text in clear, and releasing it masks it again. OK copies the text into a field
 * before the dialog closes, so getPassword is meant to be called after open returns.
 */
package de.obvitix.lookup2.filetree.vfs2;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class PasswordDialog extends Dialog {

  /**
   * Path relative to the root of the OSGi bundle containing this class, resolved through
   * FileLocator.
   */
  private static final IPath EYE_ICON_PATH = new Path("src/main/resources/icons/_16/eye.png");

  private ResourceManager resourceManager;
  private Text passwordText;
  private Label passwordEye;

  private String passwordString;
  private String title;
  private String message;

  public PasswordDialog(Shell parentShell, String title, String message) {
    super(parentShell);
    this.title = title;
    this.message = message;
  }

  @Override
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);
    newShell.setText(title);
    // Tied to the shell, so every image created through it is disposed when the dialog shell is
    // disposed.
    resourceManager = new LocalResourceManager(JFaceResources.getResources(), newShell);
  }

  @Override
  protected Control createDialogArea(Composite parent) {

    // Create the message label.
    Composite area = (Composite) super.createDialogArea(parent);
    Label passwordLabel = new Label(area, SWT.NONE);
    passwordLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    passwordLabel.setText(message);

    // Create the password entry form.
    final Composite passwordComposite = new Composite(area, SWT.BORDER);
    passwordComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    // Two columns, the text field and the eye icon, with one-pixel margins and spacing so both sit
    // tightly inside the bordered composite.
    GridLayout passwordLayout = new GridLayout(2, false);
    passwordLayout.marginWidth = 1;
    passwordLayout.marginHeight = 1;
    passwordLayout.horizontalSpacing = 1;
    passwordLayout.verticalSpacing = 1;
    passwordComposite.setLayout(passwordLayout);

    // Add the text field.
    passwordText = new Text(passwordComposite, SWT.SINGLE | SWT.PASSWORD);
    passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

    // Add the eye.
    passwordEye = new Label(passwordComposite, SWT.RIGHT);
    passwordEye.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));

    // Get the eye image for password.
    Bundle bundle = FrameworkUtil.getBundle(getClass());
    URL eyeURL = FileLocator.find(bundle, EYE_ICON_PATH, null);
    ImageDescriptor eyeDesc = ImageDescriptor.createFromURL(eyeURL);
    passwordEye.setImage(resourceManager.create(eyeDesc));
    passwordEye.addMouseListener(new MouseListener() {

      // Holds the echo character active when the button went down, so mouseUp can restore it.
      char echoChar;

      @Override
      public void mouseUp(MouseEvent e) {
        passwordText.setEchoChar(echoChar);
      }

      @Override
      public void mouseDown(MouseEvent e) {
        // A zero echo character makes SWT show the typed characters in clear text until mouseUp
        // puts the saved one back.
        echoChar = passwordText.getEchoChar();
        passwordText.setEchoChar((char) 0);
      }

      @Override
      public void mouseDoubleClick(MouseEvent e) {
        // Nothing to do on double click.
      }
    });

    return area;
  }

  @Override
  protected void okPressed() {
    // Read before super.okPressed, which closes the dialog and disposes the text widget.
    passwordString = passwordText.getText();
    super.okPressed();
  }

  @Override
  protected void cancelPressed() {
    // Cancel leaves passwordString unset, so getPassword then returns null unless OK was pressed
    // earlier.
    passwordText.setText("");
    super.cancelPressed();
  }

  /**
   * Null until OK has been pressed; otherwise the text captured at that moment, possibly empty.
   */
  public String getPassword() {
    return passwordString;
  }
}
