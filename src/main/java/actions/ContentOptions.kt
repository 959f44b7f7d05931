package actions

/** How a container shows its content (the container reads no option: it shows the content at once). */
class ContentOptions
